package unnamed;

/**
 * Told what an {@link UpdateChecker} found: action 0 is a newer version to offer.
 */
public interface UpdateListener {

	void onUpdateAction(int actionId);

	void showMessage(String msg);
}
