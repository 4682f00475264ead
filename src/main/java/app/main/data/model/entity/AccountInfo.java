/*
 * Holds one coin balance, 0 until setBalance is called.
 */
package app.main.data.model.entity;

/**
 * The user's coin account.
 */
public class AccountInfo {
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
