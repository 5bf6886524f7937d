package com.example.jiuguodian.ui;

/**
 * 我的发现, opened from the "my" page: the same screen as MyFindListActivity2 (same list, presenter
 * and layout), under the name its opener uses.
 */
public class MyFindListActivity extends MyFindListActivity2 {
}
