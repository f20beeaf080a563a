package pl.lorlaro.tools;

/**
 * Target class for method invocation tests
 * 
 */
public class InvocationTarget {

    /**
     * static method for success invocation test
     */
    public static void staticMethod() {
        unaccessibleStaticMethod();
    }

    /**
     * static method for RuntimeException invocation test
     */
    public static void staticMethodThrowingRuntimeException() {
        unaccessibleStaticMethod();
        // Runs the same private call chain as staticMethod, so the exception follows nested calls
        // that succeeded.
        throw new NullPointerException("just testing");
    }

    private static void unaccessibleStaticMethod() {
        new InvocationTarget().method();
    }

    /**
     * Method for success invocation test
     */
    final public void method() {
        unaccessibleMethod();
    }

    private void unaccessibleMethod() {
    }
}
