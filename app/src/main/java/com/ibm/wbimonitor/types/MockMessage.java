package com.ibm.wbimonitor.types;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.activemq.command.ActiveMQTextMessage;

/**
 * Makes a text message that carries part of the payload of another message, for handing on one
 * event of a message that held several. The message is serializable (its text, ids and properties),
 * so the failed and unrecoverable event stores keep it and their MBeans hand it to their clients.
 */
public class MockMessage extends ActiveMQTextMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** A text message with the text, and the id and properties of the original, if one is given. */
    public static Message create(Message original, String text) throws JMSException {
        MockMessage message = new MockMessage();
        if (original != null) {
            message.setJMSMessageID(original.getJMSMessageID());
            message.setJMSCorrelationID(original.getJMSCorrelationID());
            for (Enumeration<?> names = original.getPropertyNames(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                message.setObjectProperty(name, original.getObjectProperty(name));
            }
        }
        message.setText(text);
        return message;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            out.writeObject(getText());
            out.writeObject(getJMSMessageID());
            out.writeObject(getJMSCorrelationID());
            out.writeObject(new HashMap<String, Object>(getProperties()));
        } catch (JMSException e) {
            throw new IOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            setText((String) in.readObject());
            setJMSMessageID((String) in.readObject());
            setJMSCorrelationID((String) in.readObject());
            setProperties((Map<String, Object>) in.readObject());
        } catch (JMSException e) {
            throw new IOException(e);
        }
    }
}
