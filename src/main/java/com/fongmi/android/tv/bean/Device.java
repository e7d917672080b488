/*
 * A class with no fields; DeviceController keeps the last one handled as current.
 */
package com.fongmi.android.tv.bean;

public class Device {
}
