/*
 * Data holder for one stored transfer task: url, target path, md5, a result string, total length,
 * block count and a numeric state. Its Builder fills one bean created up front and returns that
 * very object, with no copying or checks.
 */
package com.syrator.garylianglib.okhttp.internal.db.bean;

/**
 * A file transfer task as stored in the database.
 */
public class FileTaskBean {
    private String url;
    private String filePath;
    private String md5;
    private String result;
    /**
     * A long, unlike the int block fields, so lengths above Integer.MAX_VALUE (2147483647) fit.
     */
    private long fileLength;
    private int totalBlockSize;
    private int state;

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMd5() {
        return md5;
    }

    public String getResult() {
        return result;
    }

    public long getFileLength() {
        return fileLength;
    }

    public int getTotalBlockSize() {
        return totalBlockSize;
    }

    public int getState() {
        return state;
    }

    public static class Builder {
        private final FileTaskBean bean = new FileTaskBean();

        /**
         * Setter names differ from the fields: this one fills url, and setDownloadTaskLength fills
         * fileLength.
         */
        public Builder setDownloadUrl(String url) {
            bean.url = url;
            return this;
        }

        public Builder setFilePath(String filePath) {
            bean.filePath = filePath;
            return this;
        }

        public Builder setMd5(String md5) {
            bean.md5 = md5;
            return this;
        }

        public Builder setResult(String result) {
            bean.result = result;
            return this;
        }

        public Builder setDownloadTaskLength(long length) {
            bean.fileLength = length;
            return this;
        }

        public Builder setTotalBlockSize(int totalBlockSize) {
            bean.totalBlockSize = totalBlockSize;
            return this;
        }

        public Builder setState(int state) {
            bean.state = state;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used afterwards change it too.
         */
        public FileTaskBean builder() {
            return bean;
        }
    }
}
