package account;

public class AccountApi {
}
