package com.dranolix.mobile.app;

/**
 * CodeType aggiuntivi che servono per fornire informazioni su KDT ed eventuali
 * indicazioni sulla risoluzione.
 * 
 */
public enum KDTReturnType {
	// Stati Generali
	OK,// 0

	// Stati per User Service
	USER_NOT_LOGGED,
	/**
	 * Codes are compared by identity in KDTReturn, so their names matter more than their order.
	 */
	APPLICATION_NEED_TO_UPDATE, /// Occorre segnalare se utente deve
								/// aggiornare l'applicazione.
	DEVICE_USER_NOT_REGISTERED,
	DEVICE_USER_ALREADY_REGISTERED,
	DEVICE_BT_IN_PAIRING,
	CONSOLE_NOT_REGISTERED,
	CONSOLE_NEEDS_REBOOT,
	// Connection Service
	CONNECTIVTY_MOBILE_DATA_WARNING, CONNECT_MANUALLY_WIFI,
	/**
	 * KDTReturn assigns this code, with a message key property, when the SDK reports a
	 * client-connect failure.
	 */
	CONNECTION_ERROR,
	MACHINE_UNREACHABLE,
	INTERNET_NOT_AVAILABLE,
	// Services errors
	SERVICES_ERROR,

	// USER APP GENERIC ERROR

	GENERIC_ERROR, /// Il generico errore di SDK.Da utilizare in caso i codici
					/// lo trattino come trasparente
	USER_NOT_BT_DEVICES_REGISTERED,

	// Deploy
	NOT_LICENCED, SERVER_NOT_AVAILABLE, SERVER_IN_MAINTENANCE, SERVER_ONLINE;
}
