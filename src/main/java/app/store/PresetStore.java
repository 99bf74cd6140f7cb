package app.store;

/**
 * The app list's preset store, kept by AppListViewModel (kind 4). The presets themselves are the
 * files "[PRESET]name" in the app's files folder: SavePresetJob writes them, MainObserver(9) lists
 * them, PresetLoadJob reads them and AppListViewModel.handlePreset deletes them.
 */
public final class PresetStore {
    public final int kind;

    public PresetStore(int kind) {
        this.kind = kind;
    }
}
