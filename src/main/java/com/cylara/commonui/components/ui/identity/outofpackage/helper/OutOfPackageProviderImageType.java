package com.cylara.commonui.components.ui.identity.outofpackage.helper;

/**
 * Which provider logo the out-of-package screens show: the white one (TV) or the colour one.
 */
public enum OutOfPackageProviderImageType {
    WHITE,
    COLOR
}
