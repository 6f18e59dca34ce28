/*
 * Supplies DeviceType, despite the class name, by calling AppModule.provideManager on each get(),
 * which returns the DeviceType.getInstance() singleton. A null result is rejected with a
 * NullPointerException carrying the standard non-nullable message.
 */
package com.cylara.commonui.di;

import com.cylara.logic.util.DeviceType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<DeviceType> {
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

  public static DeviceType provideManager(AppModule instance) {
    DeviceType deviceType = instance.provideManager();
    Preconditions.checkNotNull(deviceType, "Cannot return null from a non-@Nullable @Provides method");
    return deviceType;
  }
}
