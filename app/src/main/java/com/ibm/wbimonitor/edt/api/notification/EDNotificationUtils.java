package com.ibm.wbimonitor.edt.api.notification;

import com.ibm.wbimonitor.edt.api.logger.Logger;

import java.util.List;
import java.util.Vector;

public class EDNotificationUtils {

	public static final String copyright = "Licensed Material - "
			+ "Property of Example Vendor <<PART NUMBER - 5724-D15, 5724-I66>> "
			+ "(C) Copyright Example Vendor 2002,2005 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure"
			+ " restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

	private static final Logger logger = new Logger(EDNotificationUtils.class);

	/**
	 * Passes the given notifications to every registered
	 * event definition notification listener.
	 * 
	 * @param editionNotification
	 *            - the notifications to deliver.
	 */
	public static void notify(List editionNotification) {
		try {
			Vector points = CommonExtensionPointsUtility.getInstance()
					.loadExtensions("EventDefinitionNotification");
			logger.debug("points = " + points);

			if (points == null)
				return;

			logger.debug("points.size() = " + points.size());

			CommonExtensionPoint eP = null;
			IEDNotificationListener listner = null;
			Object obj = null;
			// Listeners run in registration order and all receive the same list, so changes made
			// by one are seen by the next.
			for (int intLoop = 0; intLoop < points.size(); intLoop++) {
				eP = (CommonExtensionPoint) points.get(intLoop);
				logger.debug("point = " + eP);

				obj = eP.getDelegate();
				// Contributions whose delegate does not implement the listener interface are
				// skipped.
				if (obj instanceof IEDNotificationListener) {
					listner = (IEDNotificationListener) obj;
					try {
						listner.receiveNotification(editionNotification);
					} catch (Exception e) {
						// An exception from one listener does not stop delivery to the others.
						logger.debug(e);
					}
				}
			}

		} catch (Exception e) {
			// An exception while loading the extension points stops delivery.
			logger.debug(e);
		}

		return;
	}
}
