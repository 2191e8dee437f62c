/*
 * Per-event-type settings: a limit seeded from stored counts and a frequency the server may
 * override.
 */
package matrix.sdk.count;

class EventConfig {
	public EventType event;
	public int limit;
	public int frequency;

	public EventConfig() {
	}

	public EventConfig(EventType event, int limit, int frequency) {
		super();
		this.event = event;
		this.limit = limit;
		this.frequency = frequency;
	}

}
