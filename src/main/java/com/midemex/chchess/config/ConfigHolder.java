/*
 * Final class that declares no fields and no methods.
 */
package com.midemex.chchess.config;

public final class ConfigHolder {
}
