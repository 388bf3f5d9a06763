/*
 * Read-only record of an app update: id, name, description, app and OS version numbers, a
 * priority, and a device type stored as a raw int.
 */
package com.app.timelesstoday.models.respmodels;

import com.app.timelesstoday.api.ApiConstants;

public class UpdatePriorityResp {

    private int Id;
    private String Name;
    private String Description;
    private int AppVersion;
    /**
     * Returns the Priority field under a different getter name.
     */
    public int getUpdatePriority() {
        return Priority;
    }

    private int Priority;
    private int DeviceType_2;

    public int getAppVersion() {
        return AppVersion;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Converts the raw int on every call through ApiConstants.DeviceType.getForValue. The stored
     * value itself is never exposed.
     */
    public ApiConstants.DeviceType getDeviceType() {
        return ApiConstants.DeviceType.getForValue(DeviceType_2);
    }

    public int getId() {
        return Id;
    }

    public int getOSVersion() {
        return OSVersion;
    }

    private int OSVersion;

    public String getVersionName() {
        return Name;
    }
}
