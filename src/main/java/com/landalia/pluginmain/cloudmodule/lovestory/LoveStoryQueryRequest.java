/*
 * Four values for a paged query: source is a string and the rest are ints. The ints stay 0 unless
 * set, and none of the fields has a getter.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

public class LoveStoryQueryRequest {
    private String source;
    private int pageNo;
    private int pageSize;
    private int queryType;

    public void setSource(String source) {
        this.source = source;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
