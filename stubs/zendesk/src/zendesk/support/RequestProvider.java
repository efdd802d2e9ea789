// Stand-in for the Zendesk Support SDK, which no registry here serves: the requests (tickets) and their comments of
// the end user. Support's provider store answers it from the account's server (HttpProviders).
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.util.Date;
import java.util.List;

public interface RequestProvider {
    void createRequest(CreateRequest request, ZendeskCallback<Request> callback);

    void getAllRequests(ZendeskCallback<List<Request>> callback);

    /** status: comma-separated status names. */
    void getRequests(String status, ZendeskCallback<List<Request>> callback);

    void getRequest(String requestId, ZendeskCallback<Request> callback);

    void getComments(String requestId, ZendeskCallback<CommentsResponse> callback);

    void getCommentsSince(String requestId, Date since, boolean onlyAgent, ZendeskCallback<CommentsResponse> callback);

    void addComment(String requestId, EndUserComment comment, ZendeskCallback<Comment> callback);

    void getTicketFormsById(List<Long> ids, ZendeskCallback<List<TicketForm>> callback);

    /** Requests with comments the device has not marked as read. */
    void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback);

    void markRequestAsRead(String requestId, int commentCount);

    void markRequestAsUnread(String requestId);
}
