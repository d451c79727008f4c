/*
 * Holds four order counts as strings, one overall and three by delivery stage, with plain
 * accessors and a toString that prints all four.
 */
package com.cyririx.delivery.common.entity;

public class HomeTypeCount {

    /**
     * Counts are strings, so a count that was never set stays null rather than becoming 0.
     */
    private String allCount;
    private String deliveredIngNum;
    private String finishedNum;
    private String toBeDeliveredNum;

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getDeliveredIngNum() {
        return deliveredIngNum;
    }

    public void setDeliveredIngNum(String deliveredIngNum) {
        this.deliveredIngNum = deliveredIngNum;
    }

    public String getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(String finishedNum) {
        this.finishedNum = finishedNum;
    }

    public String getToBeDeliveredNum() {
        return toBeDeliveredNum;
    }

    public void setToBeDeliveredNum(String toBeDeliveredNum) {
        this.toBeDeliveredNum = toBeDeliveredNum;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset count prints as 'null' and an empty
        // one as ''.
        return "HomeTypeCount{" +
                "allCount='" + allCount + '\'' +
                ", deliveredIngNum='" + deliveredIngNum + '\'' +
                ", finishedNum='" + finishedNum + '\'' +
                ", toBeDeliveredNum='" + toBeDeliveredNum + '\'' +
                '}';
    }
}
