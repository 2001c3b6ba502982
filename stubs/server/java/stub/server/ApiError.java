package stub.server;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's REST server (test code, not part of the app): an HTTP error answer. StubServer writes it
 * as {"all_errors": [...], "messages": [...], "error": "..."}, the body ApiErrorModel (all_errors) and
 * VotingBannerOnClickDelegate.ErrorResponse (messages) read.
 */
public class ApiError extends RuntimeException {
    final int status;
    final List<String> messages;

    public ApiError(int status, String... messages) {
        super(status + " " + String.join("; ", messages));
        this.status = status;
        this.messages = Arrays.asList(messages);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }

    static ApiError invalid(String message) {
        return new ApiError(422, message);
    }

    static ApiError forbidden() {
        return new ApiError(403, "You are not allowed to do this");
    }
}
