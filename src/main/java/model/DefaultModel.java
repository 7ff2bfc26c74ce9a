package model;

import androidx.lifecycle.ViewModel;

/**
 * The view model a model factory hands out.
 */
public class DefaultModel extends ViewModel {
}
