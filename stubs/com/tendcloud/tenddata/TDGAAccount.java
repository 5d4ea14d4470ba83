// Stand-in for the TalkingData analytics SDK's account: keeps its id and type.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	private final String id;
	private AccountType type;

	private TDGAAccount(String id) {
		this.id = id;
	}

	public static TDGAAccount setAccount(String id) {
		return new TDGAAccount(id);
	}

	public void setAccountType(AccountType type) {
		this.type = type;
	}
}
