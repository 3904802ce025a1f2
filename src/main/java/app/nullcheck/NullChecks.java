package app.nullcheck;

import app.util.text.StringUtils;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

/**
 * Null check helpers that throw exceptions with a trimmed stack trace.
 */
public class NullChecks {

    /**
     * Passing through stripStackTrace makes the reported trace start at the caller instead of
     * inside this class.
     */
    public static void throwNpe() {
        throw stripStackTrace(new KotlinNullPointerException());
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw stripStackTrace(new
                    IllegalStateException(StringUtils.concatPair(message, " must not be null")));
        }
    }

    public static void throwParamNotNull(String parameter) {
        // Index 3 is a fixed depth above this frame, so the method reported is right only for one
        // call path. A shorter stack throws ArrayIndexOutOfBoundsException.
        StackTraceElement stackInfo = Thread.currentThread().getStackTrace()[3];
        String className = stackInfo.getClassName();
        String methodName = stackInfo.getMethodName();
        throw stripStackTrace(
                new IllegalArgumentException("Parameter specified as non-null is null:" +
                        " method " + className + '.' + methodName + ", parameter " + parameter));
    }

    /**
     * Removes the stack trace entries up to and including the last one that belongs to this class.
     *
     * @param throwable The {@link Throwable} that we just created to be thrown.
     * @param <T>       Exception type.
     * @return {@code throwable}, with a modified stack trace.
     */
    public static <T extends Throwable> T stripStackTrace(T throwable) {
        // All entries up to and including the last one from this class are removed.
        String thisClass = NullChecks.class.getName();
        StackTraceElement[] fullStack = throwable.getStackTrace();
        int size = fullStack.length;
        int stripTo = -1;
        // The last match wins, so nested helper frames are all removed. For example, [NullChecks,
        // NullChecks, Caller] gives stripTo 1, then 2, leaving [Caller].
        for (int i = 0; i < size; i++) {
            if (thisClass.equals(fullStack[i].getClassName())) {
                stripTo = i;
            }
        }
        // With no match, -1 becomes 0 and the whole stack is kept.
        stripTo++;
        StackTraceElement[] trimmedStack = Arrays.copyOfRange(fullStack, stripTo, size);
        throwable.setStackTrace(trimmedStack);
        return throwable;
    }
}
