// Stand-in for the PermissionsDispatcher 3.x runtime (permissions.dispatcher), not served pre-AndroidX by Maven Central.
package permissions.dispatcher;

/**
 * Handed to a rationale prompt: proceed() asks the system for the permissions again, cancel()
 * reports a denial.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
