package app.appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetIds {
  /** Feature for the app set id. */
  public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);

  /** All features of the app set API. */
  public static final Feature[] FEATURES = {
    APP_SET_ID_FEATURE

  };
}
