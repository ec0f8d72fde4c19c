/*
 * Holds a role's id, level, name and server id and name as strings, each with a plain getter and
 * setter. submitGameData maps them to VivoUnionSDK's role info, and the server pair becomes
 * serviceAreaId and serviceAreaName.
 */
package com.welvotia.common.model;

/**
 * The game's role, as reported to the channel.
 */
public class JHRoleData {
    private String roleId;
    /**
     * The level is a string too, such as "12", and reaches the role info unchanged.
     */
    private String roleLevel;
    private String roleName;
    private String servceId;
    private String servceName;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }
}
