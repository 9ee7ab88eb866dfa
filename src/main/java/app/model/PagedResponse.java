/*
 * Extends the status-and-data reply with paging figures read from JSON by Gson: page number, page
 * size, total item count and total users.
 */
package app.model;

import app.ui.util.UiHelpers;

import com.google.gson.annotations.SerializedName;

public class PagedResponse<T> extends BaseResponse<T> {
    @SerializedName("items_per_page")
    private int itemsPerPage;
    @SerializedName("page")
    private int page;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("total_users")
    private int totalUsers;

    /**
     * The paging ints start at 0 here and are filled only by Gson or the setters. totalCount has
     * no setter, which leaves deserialization as its only shown source.
     */
    public PagedResponse(String status, T data) {
        super(status, data);
    }

    public int getItemsPerPage() {
        return this.itemsPerPage;
    }

    public int getPage() {
        return this.page;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalUsers() {
        return this.totalUsers;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    @Override
    public String toString() {
        // Writes items_per_page, data, page, status and total_count; totalUsers does not appear in
        // the output.
        StringBuilder stringBuilder = UiHelpers.createBuilder("BasePagedModel{items_per_page = '");
        UiHelpers.appendIntCharString(stringBuilder, this.itemsPerPage, '\'', ",data = '");
        // Like the other appends, data is written null-safely and prints "null" when
        // data is null.
        stringBuilder.append(this.data);
        stringBuilder.append('\'');
        stringBuilder.append(",page = '");
        UiHelpers.appendIntCharString(stringBuilder, this.page, '\'', ",status = '");
        // status is the public field inherited from the base reply.
        UiHelpers.appendStringChar(stringBuilder, this.status, '\'', ",total_count = '");
        stringBuilder.append(this.totalCount);
        stringBuilder.append('\'');
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
