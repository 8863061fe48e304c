package unnamed;

/**
 * What an {@link UpdateChecker} found: action 0 offers a newer version.
 */
public interface UpdateListener {

	void onUpdateAction(int actionId);

	void showMessage(String msg);
}
