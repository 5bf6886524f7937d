/*
 * Holds the wallet: a status code, the balance, and a list of account items, each with a remark,
 * an amount and a creation time as text. The balance is an int, so an unassigned value reads as 0
 * rather than null, while the item amounts stay strings that need parsing before arithmetic.
 */
package com.example.jiuguodian.bean;

import cn.droidlover.xdroidmvp.net.bean.BaseModel;

import java.util.List;

/**
 * Wallet balance and its account items (api/getMyAccount).
 */
public class MyWalletListBean extends BaseModel {

    private String code;
    private int balance;
    private List<AccountItemListBean> accountItemList;

    public String getCode() {
        return code;
    }

    public int getBalance() {
        return balance;
    }

    public List<AccountItemListBean> getAccountItemList() {
        return accountItemList;
    }

    public static class AccountItemListBean {

        private String remark;
        private String amount;
        private String createTime;

        public String getRemark() {
            return remark;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
