package com.cylara.commonui.di;

import com.cylara.logic.util.DeviceType;
import c.c.c_2;
import c.c.f_2;

public final class ManagerFactory implements c_2<DeviceType> {
  private final AppModule module;

  public ManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceType get() {
    return provideManager(module);
  }

  public static ManagerFactory create(AppModule module) {
    return new ManagerFactory(module);
  }

  /**
   * Returns the shared DeviceType instance from the module.
   */
  public static DeviceType provideManager(AppModule instance) {
    DeviceType deviceType = instance.provideManager();
    f_2.a(deviceType, "Cannot return null from a non-@Nullable @Provides method");
    return deviceType;
  }
}
