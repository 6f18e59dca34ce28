package com.cylara.playback_auth.module;

import com.cylara.android.player_config.model.ModuleModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The player config's modules by name, and the auth modules registered for them. Each module that
 * names an auth config URL gets the TV-provider auth stand-in (stubs/); getModule fails for other
 * names until one is registered.
 */
public class ModuleManager {
    private final Map<String, ModuleModel> models = new HashMap<>();
    private final Map<String, AuthModule> modules = new HashMap<>();

    public ModuleManager(ModuleModel[] moduleModels) {
        if (moduleModels != null) {
            for (ModuleModel model : moduleModels) {
                // Models without a name are skipped, since the name is the map key.
                if (model != null && model.getName() != null) {
                    // A later model with the same name replaces the earlier one.
                    models.put(model.getName(), model);
                    // Only models with an auth config URL get an auth module; the others stay
                    // unregistered.
                    if (model.getAuthConfigUrl() != null) {
                        modules.put(model.getName(), new ProviderAuthModule());
                    }
                }
            }
        }
    }

    public void registerModule(String name, AuthModule module) {
        // Replaces any module already under this name, including one made in the constructor.
        modules.put(name, module);
    }

    public AuthModule getModule(String name) throws ModuleManagerException {
        // A null name finds nothing here, so it throws as well.
        AuthModule module = modules.get(name);
        if (module == null) {
            throw new ModuleManagerException("No auth module " + name);
        }
        return module;
    }

    /** The configured module model, or null when there is none of that name. */
    public ModuleModel getModuleModel(String name) {
        return name == null ? null : models.get(name);
    }
}
