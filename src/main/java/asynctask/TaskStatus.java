/*
 * Names a load's stage; LoaderTask starts at PENDING.
 */
package asynctask;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
