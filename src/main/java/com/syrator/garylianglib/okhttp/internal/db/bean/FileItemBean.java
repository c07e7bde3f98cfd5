/*
 * Data holder for one stored block row. Its Builder writes straight into a single bean it creates
 * up front and hands out that same object. Fields left unset keep Java defaults: null strings,
 * zero ints and false for finish.
 */
package com.syrator.garylianglib.okhttp.internal.db.bean;

/**
 * One block of a file transfer task as stored in the database.
 */
public class FileItemBean {
    private String bindTaskId;
    private String threadName;
    private int startIndex;
    private int progressIndex;
    private int currentBlock;
    private int blockSize;
    private boolean finish;

    public String getBindTaskId() {
        return bindTaskId;
    }

    public String getThreadName() {
        return threadName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getProgressIndex() {
        return progressIndex;
    }

    public int getCurrentBlock() {
        return currentBlock;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public boolean isFinish() {
        return finish;
    }

    public static class Builder {
        /**
         * Made once per Builder: builder() returns this instance each time, so setters called
         * after builder() still change the bean already handed out.
         */
        private final FileItemBean bean = new FileItemBean();

        public Builder setBindTaskId(String bindTaskId) {
            bean.bindTaskId = bindTaskId;
            return this;
        }

        public Builder setThreadName(String threadName) {
            bean.threadName = threadName;
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            bean.startIndex = startIndex;
            return this;
        }

        public Builder setProgressIndex(int progressIndex) {
            bean.progressIndex = progressIndex;
            return this;
        }

        public Builder setCurrentBlock(int currentBlock) {
            bean.currentBlock = currentBlock;
            return this;
        }

        public Builder setBlockSize(int blockSize) {
            bean.blockSize = blockSize;
            return this;
        }

        /** The stored flag: non-zero means the block is done. */
        public Builder setFinish(int finish) {
            bean.finish = finish != 0;
            return this;
        }

        /**
         * Nothing is validated or copied here, so a bean can be built with none of its fields set.
         */
        public FileItemBean builder() {
            return bean;
        }
    }
}
