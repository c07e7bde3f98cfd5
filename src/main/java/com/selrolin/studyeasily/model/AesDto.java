/*
 * Plain holder of a number and a password with getters and setters; it has no checks or other
 * logic.
 */
package com.selrolin.studyeasily.model;

/** Login credentials kept AES-encrypted on the device. */
public class AesDto {
    public String number;
    public String password;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
