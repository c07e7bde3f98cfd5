// Stand-in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib), not served by any registry: The update to
// install.
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;
    private String md5;

    public String getUpdateUrl() { return updateUrl; }

    public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public String getVersionName() { return versionName; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }

    public void setForced(boolean forced) { this.forced = forced; }

    public void setIgnore(boolean ignore) { this.ignore = ignore; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }
}
