package com.dranolix.mobile.app.device.connection;

/**
 * Tipologia di connessione supportate.
 *
 */
public enum RemoteDeviceConnectionType {
	/**
	 * FAKE is deprecated but still supported; the factory still builds a fake manager for it.
	 */
	@Deprecated
	FAKE("no_machine", "FAKE", "No machine"),
	BT("bt_std", "BT", "Bluetooth standard"),
	BT_BLE("bt_ble", "BTBLE", "Bluetooth low energy"),
	WIFI("wifi", "WIFI", "Wifi"),
	USB("usb", "USB", "USB"),
	/**
	 * Only the two mock types pass true. The three-argument constructor always sets isMock to
	 * false.
	 */
	BT_MOCK("bt_std_mock", "BT_MOCK", "Bluetooth standard Mock",true),
	BT_BLE_MOCK("bt_ble_mock", "BTBLE_MOCK", "Bluetooth low energy Mock",true);
	
	 
	/**
	 * The code and the name differ: BT_BLE has code "bt_ble" and name "BTBLE". getName returns
	 * this field, not the constant's Java name.
	 */
	private final String connectionCode;
	private final String name;
	private final String description;
	private final boolean isMock;
	
	private RemoteDeviceConnectionType(String connectionCode, String name,
			String description) {
		this(connectionCode,name,description,false);
	}	
	
	private RemoteDeviceConnectionType(String connectionCode, String name,
			String description,boolean isMock) {
		this.connectionCode = connectionCode;
		this.name = name;
		this.description = description;
		this.isMock=isMock;
	}
	/**
	 * @return restituisce il codice univoco associato al tipo di connessione
	 */
	public String getConnectionCode() {
		return connectionCode;
	}
	/**
	 *@return restituisce la descrizione del tipo di connessione
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * @return restituisce il nome del tipo di connessione
	 */
	public String getName() {
		return name;
	}
	
	public boolean isMock(){
		return this.isMock;
	}
	
}
