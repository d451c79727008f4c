package com.cyririx.delivery.common.entity;

/**
 * The latest version: forceUpgrade "1" hides cancel, address is where the package is downloaded.
 */
public class VersionBean {
    private int versionCode;
    private String versionName;
    private String instruction;
    private String forceUpgrade;
    private String address;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }

    public String getAddress() {
        return address;
    }
}
