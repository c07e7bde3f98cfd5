/*
 * Immutable settings for NetClient: the Builder collects the log flag and builder() copies it into
 * a new NetConfig, so changing the Builder afterwards leaves configs already built unchanged.
 */
package com.syrator.garylianglib.okhttp.config;

/**
 * Settings of NetClient, made with its Builder.
 */
public class NetConfig {
    private final boolean log;

    private NetConfig(Builder builder) {
        this.log = builder.log;
    }

    public boolean isLog() {
        return log;
    }

    public static class Builder {
        private boolean log;

        public Builder setLog(boolean log) {
            this.log = log;
            return this;
        }

        public NetConfig builder() {
            return new NetConfig(this);
        }
    }
}
