/*
 * Carries a status result, a message and an account payload holding a balance and a list of
 * purchasable packages. The nested classes are plain holders with public fields and accessors.
 * Only getMsg substitutes a value, returning an empty string for a null message.
 */
package com.selrolin.studyeasily.model;

import java.util.List;

public class MyAccountDto {

    public int result;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        public double balance;
        /**
         * getPackages returns this list as stored, so it is null when none was set, and callers
         * must check before iterating.
         */
        public List<PackagesBean> packages;

        public double getBalance() {
            return balance;
        }

        public List<PackagesBean> getPackages() {
            return packages;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setPackages(List<PackagesBean> packages) {
            this.packages = packages;
        }

        /**
         * One package entry with a price and separate androidValue and iosvalue amounts; nothing
         * here relates the price to either value.
         */
        public static class PackagesBean {

            public int id;
            public double price;
            public int androidValue;
            public int iosvalue;
            /**
             * Starts false. Nothing in this class keeps only one package selected, so a caller
             * that toggles choices must clear the others itself.
             */
            public boolean selected;

            public int getAndroidValue() {
                return androidValue;
            }

            public int getId() {
                return id;
            }

            public int getIosvalue() {
                return iosvalue;
            }

            public double getPrice() {
                return price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAndroidValue(int androidValue) {
                this.androidValue = androidValue;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIosvalue(int iosvalue) {
                this.iosvalue = iosvalue;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
