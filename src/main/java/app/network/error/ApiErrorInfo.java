/*
 * Holds the category of an API failure, either conversion or authentication.
 */
package app.network.error;

public class ApiErrorInfo {
public enum ErrorType {
	CONVERSION,
	AUTHENTICATION
}

private ErrorType type;

public ApiErrorInfo(ErrorType type) {
	this.type = type;
}

public ErrorType getType() {
	return type;
}


}
