/*
 * Holds a bank account's name, number, IFSC, holder and type as public strings that can be set
 * directly or through the setters, and moves them across an Android Parcel. writeToParcel writes
 * the five strings in a fixed order, and CREATOR reads them back in that same order into an
 * instance built with the int constructor.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BankAccount implements Parcelable {
    public String bankName;
    public String accountNumber;
    public String ifsc;
    public String accountHolder;
    public String accountType;

    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override public BankAccount createFromParcel(Parcel in) {
            BankAccount bankAccount = new BankAccount(0);
            bankAccount.bankName = in.readString();
            bankAccount.accountNumber = in.readString();
            bankAccount.ifsc = in.readString();
            bankAccount.accountHolder = in.readString();
            bankAccount.accountType = in.readString();
            return bankAccount;
        }

        @Override public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };

    public BankAccount() {}

    /**
     * Takes an int that is ignored; the creator uses it to get an empty instance before filling
     * the fields from the parcel.
     */
    public BankAccount(int i) {}

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * A parcel carries no field names, so any field added here must be read at the same position
     * in createFromParcel.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(accountNumber);
        dest.writeString(ifsc);
        dest.writeString(accountHolder);
        dest.writeString(accountType);
    }
}
