package app.main.data.model.entity;

/**
 * The user's coin account.
 */
public class AccountInfo {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
