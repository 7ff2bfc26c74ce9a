package appsetapi;

/**
 * The app set id API.
 */
public interface AppSetApi {
}
