package creation;

/**
 * Extra values passed along when a view model is made.
 */
public class ModelExtras {
}
