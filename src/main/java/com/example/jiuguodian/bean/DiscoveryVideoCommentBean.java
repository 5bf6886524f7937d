package com.example.jiuguodian.bean;

/**
 * A page of comments on a discovery video (api/getEntryProbeShopCommentList, api/getProbeShopCommentList):
 * the same shape as a goods video's comments.
 */
public class DiscoveryVideoCommentBean extends MainCommentBean {
}
