package app.common;

import app.appcontrol.AppListViewModel;

/**
 * Holds the app list's current view model: each new AppListViewModel puts itself here, replacing
 * the one before. Static code that has no view model at hand reads it here (SessionFlags).
 */
public final class CurrentAppListViewModel {
    public static AppListViewModel INSTANCE;

    private CurrentAppListViewModel() {
    }
}
