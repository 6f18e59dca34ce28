package com.cylara.cpc.core.module;

import com.cylara.cpc.core.exceptions.ModuleManagerException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The Module manager
 */
public class ModuleManager {

    /**
     * The list of currently loaded modules.
     */
    private HashMap<String, Module> loadedModules = new HashMap<>();
    /**
     * The module configs.
     */
    private com.cylara.cpc.core.config.Module[] moduleConfigs;

    /**
     * Constructor, that initializes the {@link #moduleConfigs} variable with the provided configuration.
     *
     * @param configs the configuration to be used.
     */
    public ModuleManager(com.cylara.cpc.core.config.Module[] configs) {
        // The array is kept as passed in, not copied, so changes the caller makes to it show up in
        // lookups.
        moduleConfigs = configs;
    }

    /**
     * It loads a module from the provided configuration. This method just needs to consider Exception handling.
     *
     * @param config      the configuration to be used.
     * @param forchromecast   true to load the configured Chromecast class instead of the regular class
     * @return the loaded Module
     * @throws NoClassDefFoundError      if a class, that should be present in the class loader, is missing.
     * @throws ClassNotFoundException    if the class, that should be instantiated as module, can not be found.
     * @throws NoSuchMethodException     if the default constructor of the class, that should be instantiated as module, can not be found.
     * @throws IllegalAccessException    if the default constructor of the module class is not accessible.
     * @throws InstantiationException    if the construction of the module instance fails.
     * @throws InvocationTargetException if the constructor of the module class throws an exception.
     */
    private Module loadModule(com.cylara.cpc.core.config.Module config, boolean forchromecast) throws NoClassDefFoundError,
            ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException,
            InvocationTargetException {

        // The class is initialized through this class's loader, so static initializers run here
        // and can raise NoClassDefFoundError. The class must have a public no-argument
        // constructor, and the cast fails with ClassCastException if it is not a Module.
        Module module = (Module) ((!forchromecast)?Class.forName(config.getClazz(), true, ModuleManager.class.getClassLoader()):Class.forName(config.getChromecastClass(), true, ModuleManager.class.getClassLoader())).getConstructor()
                .newInstance();

        /*
         * Initializes the module with its config.
         */
        module.initWithConfig(config);

        return module;
    }

    /**
     * Loads the Module for the provided module id and stores it in the loaded modules map.
     * This method just needs to consider Exception handling.
     *
     * @param id the module id
     * @return the Module instance, or null if no config exists for the id
     * @throws ModuleManagerException when {@link NoClassDefFoundError}, {@link ClassNotFoundException},
     * {@link NoSuchMethodException}, {@link IllegalAccessException} or {@link InstantiationException} occur.
     */
    public Module getModuleById(final String id) throws ModuleManagerException {
        Module moduleTobeReturned = null;
        final com.cylara.cpc.core.config.Module config = getModuleConfigById(id);
        if(config !=null) {

            try {
                moduleTobeReturned = loadModule(config,false);
            } catch (ClassNotFoundException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.ClassNotExists,config);
            } catch (NoClassDefFoundError e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.ClassNotExists,config);
            }catch (IllegalAccessException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.ConstructorNotAccessible,config);
            }catch (InstantiationException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.InstantiationFailed,config);
            }catch (NoSuchMethodException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.NoParameterlessConstructor,config);
            }catch (InvocationTargetException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.InstantiationFailed,config);
            }

            // A later call for the same id builds a new instance and replaces the stored one; the
            // map never returns a cached module instead of loading.
            loadedModules.put(id,moduleTobeReturned);

            // When the constructor throws, a ModuleManagerException is raised before anything is
            // stored under the id, so isModuleLoaded(id) does not report it.
            return loadedModules.get(id);
        }else{
            return null;
        }




    }

    /**
     * Loads the Chromecast class of the Module for the provided module id. The result is not stored
     * in the loaded modules map. This method just needs to consider Exception handling.
     *
     * @param id the module id
     * @return the Module instance, or null if no config exists for the id
     * @throws ModuleManagerException when {@link ClassNotFoundException}, {@link NoSuchMethodException},
     * {@link IllegalAccessException} or {@link InstantiationException} occur.
     */
    public Module getModuleByIdforChromeCast(final String id) throws ModuleManagerException {
        Module moduleTobeReturned = null;
        final com.cylara.cpc.core.config.Module config = getModuleConfigById(id);
        if(config !=null) {

            try {
                moduleTobeReturned = loadModule(config,true);
            } catch (ClassNotFoundException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.ClassNotExists,config);
            }catch (IllegalAccessException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.ConstructorNotAccessible,config);
            }catch (InstantiationException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.InstantiationFailed,config);
            }catch (NoSuchMethodException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.NoParameterlessConstructor,config);
            }catch (InvocationTargetException e) {
                throw new ModuleManagerException(ModuleManagerException.ModuleManagerExceptionTypes.InstantiationFailed,config);
            }


            // Chromecast instances are not put in loadedModules, so isModuleLoaded stays false for
            // them and every call builds a new instance.
            return moduleTobeReturned;
        }else{
            return null;
        }




    }

    /**
     * Gets the module config from the provided module id.
     *
     * @param id the module id.
     * @return the module config if found, or null.
     */
    public com.cylara.cpc.core.config.Module getModuleConfigById(final String id) {

        // Null entries are skipped and the first name match wins when ids repeat. A null
        // moduleConfigs array throws NullPointerException, and so does an entry whose name is
        // null.
        for (com.cylara.cpc.core.config.Module config : moduleConfigs) {
            if (config != null && config.getName().equals(id)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Getter method that returns the module configs.
     *
     * @return the configs.
     */
    public com.cylara.cpc.core.config.Module[] getModuleConfigs() {
        return moduleConfigs;
    }

    /**
     * True after any getModuleById call that found a config and loaded its module.
     */
    public boolean isModuleLoaded(final String id) {
        return loadedModules.containsKey(id);
    }

}
