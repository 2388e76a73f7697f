package org.puremvc.java.multicore.interfaces;

/**
 * The interface definition for a PureMVC Command.
 */
public interface ICommand extends INotifier {
    /**
     * Execute the <code>ICommand</code>'s logic to handle a given <code>INotification</code>.
     * 
     * @param notification an <code>INotification</code> to handle.
     */
    public void execute(INotification notification);
}
