/*
 * Supplies Brazilian Portuguese display text for the cross-cell configuration admin commands
 * through the standard ResourceBundle mechanism. ResourceBundle.getBundle picks this class for the
 * pt_BR locale, matched by the _pt_BR suffix on the class name. Its rows use the same keys as the
 * Polish bundle, in TITLE and DESCRIPTION pairs for the command group, each command and each
 * parameter. ListResourceBundle reads getContents once, on first lookup, and serves later lookups
 * from its cached map.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * Must keep the name ResourcesLocal plus _pt_BR in this package and its implicit public
 * no-argument constructor, since getBundle derives the class name from the base name and locale
 * and instantiates it reflectively. A request for plain pt does not reach this class. A pt_BR
 * request whose key is missing here falls back to a pt bundle, then to the base bundle, if they
 * exist.
 */
public class ResourcesLocal_pt_BR extends ListResourceBundle{

	public static final String COPYRIGHT = "Copyright Example Vendor 2009.";

	/**
	 * Called by ListResourceBundle on the first key lookup. Each row is copied into a map, so a
	 * null key or text raises NullPointerException, a non-String key raises ClassCastException,
	 * and a repeated key keeps only its last text.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the one static array on every call, not a copy, so the cached lookup map is
		// built from its contents at first use.
		return resources;
	}

	private static final Object[][] resources = {
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Configura\u00e7\u00e3o de C\u00e9lula Cruzada do WebSphere Business Monitor"},
		{"COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", "Configurar o WebSphere Business Monitor para monitorar eventos de uma c\u00e9lula diferente"},
		{"REGISTER.CEISERVER.CMD.TITLE", "Registrar uma Origem de Servi\u00e7o de Evento do CEI"},
		{"REGISTER.CEISERVER.CMD.DESCRIPTION", "Registre um servi\u00e7o de evento do CEI local ou remoto como uma origem de eventos"},
		{"REGISTER.CEISERVER.CMD.ALIAS.TITLE", "Alias do Servidor CEI ou Cluster"},
		{"REGISTER.CEISERVER.CMD.ALIAS.DESCRIPTION", "O nome do alias do servidor CEI ou cluster no qual o servi\u00e7o de evento do CEI est\u00e1 localizado" },
		{"REGISTER.CEISERVER.CMD.DESC.TITLE", "Descri\u00e7\u00e3o do Servidor CEI ou Cluster"},
		{"REGISTER.CEISERVER.CMD.DESC.DESCRIPTION", "A descri\u00e7\u00e3o do servidor CEI ou cluster"},
		{"REGISTER.CEISERVER.CMD.LOCATION.TITLE", "Local do Servidor CEI ou Cluster"},
		{"REGISTER.CEISERVER.CMD.LOCATION.DESCRIPTION", "Especifique local ou remoto" },
		{"REGISTER.CEISERVER.CMD.HOSTNAME.TITLE", "Nome do Host do Servidor CEI ou Cluster"},
		{"REGISTER.CEISERVER.CMD.HOSTNAME.DESCRIPTION", "Se o local for remoto, o nome do host ser\u00e1 necess\u00e1rio" },
		{"REGISTER.CEISERVER.CMD.RMIPORT.TITLE", "N\u00famero da Porta RMI do Servidor CEI ou Cluster"},
		{"REGISTER.CEISERVER.CMD.RMIPORT.DESCRIPTION", "Se o local for remoto, o n\u00famero da porta RMI ser\u00e1 necess\u00e1rio" },
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.TITLE", "A seguran\u00e7a global est\u00e1 ativada?"},
		{"REGISTER.CEISERVER.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true ou false" },
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.TITLE", "Alias de Autentica\u00e7\u00e3o"},
		{"REGISTER.CEISERVER.CMD.AUTHALIAS.DESCRIPTION", "Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o servidor ou cluster CEI remoto"  },
		{"REGISTER.CEISERVER.CMD.USERID.TITLE", "Nome do usu\u00e1rio"},
		{"REGISTER.CEISERVER.CMD.USERID.DESCRIPTION","Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o servidor ou cluster CEI remoto"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.TITLE", "Senha para o Nome de Usu\u00e1rio"},
		{"REGISTER.CEISERVER.CMD.PASSWORD.DESCRIPTION", "Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o servidor ou cluster CEI remoto"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.TITLE", "Nome do Cluster"},
		{"REGISTER.CEISERVER.CMD.CLUSTER.DESCRIPTION", "O nome do cluster do servi\u00e7o de evento de CEI. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3"},
		{"REGISTER.CEISERVER.CMD.SERVER.TITLE", "Nome do Servidor"},
		{"REGISTER.CEISERVER.CMD.SERVER.DESCRIPTION", "O nome do servidor do servi\u00e7o de evento de CEI. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3"},
		{"REGISTER.CEISERVER.CMD.NODE.TITLE", "Nome do N\u00f3"},
		{"REGISTER.CEISERVER.CMD.NODE.DESCRIPTION", "O nome do n\u00f3 do servi\u00e7o de evento de CEI. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.TITLE", "Lista de Perfis do Grupo de Eventos"},
		{"REGISTER.CEISERVER.CMD.EVENTGROUP.DESCRIPTION","Se este par\u00e2metro for omitido, um valor-padr\u00e3o ser\u00e1 selecionado a partir do servidor CEI ou cluster" },
		{"QUEUEBASED.DEST.CMD.TITLE", "Configurar comunica\u00e7\u00e3o com base em fila no destino do evento"},
		{"QUEUEBASED.DEST.CMD.DESCRIPTION", "Crie o barramento externo necess\u00e1rio para possibilitar a comunica\u00e7\u00e3o com base em fila entre o servidor WebSphere Business Monitor e um servi\u00e7o de evento de CEI remoto" },
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nome da C\u00e9lula Remota"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", "O nome da c\u00e9lula do servi\u00e7o de evento do CEI remoto" },
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nome do Cluster Remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", "O nome do cluster do servi\u00e7o de evento do CEI remoto. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3" },
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nome do N\u00f3 Remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", "O nome do n\u00f3 do servi\u00e7o de evento do CEI remoto. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3" },
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nome do servidor remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", "O nome do servidor do servi\u00e7o de evento do CEI remoto. Voc\u00ea deve especificar o cluster ou o servidor e o n\u00f3" },
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nome do host remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", "O nome do host do servi\u00e7o de evento do CEI remoto" },
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "N\u00famero da Porta do Terminal SIB Remoto"},
		{"QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", "O n\u00famero da porta do terminal SIB (barramento de integra\u00e7\u00e3o de servi\u00e7os) do servi\u00e7o de evento de CEI remoto" },
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "A seguran\u00e7a global est\u00e1 ativada?"},
		{"QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", "Especifique true ou false" },
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias de Autentica\u00e7\u00e3o para Link de Barramento"},
		{"QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", "Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o link do barramento de integra\u00e7\u00e3o de servi\u00e7os entre o barramento SI do Monitor e o barramento SI remoto"  },
		{"QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Nome de Usu\u00e1rio para Link de Barramento"},
		{"QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", "Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o link do barramento de integra\u00e7\u00e3o de servi\u00e7os entre o barramento SI do Monitor e o barramento SI remoto" },
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Senha para Nome de Usu\u00e1rio do Link de Barramento"},
		{"QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", "Se a seguran\u00e7a estiver ativada, voc\u00ea dever\u00e1 especificar o alias de autentica\u00e7\u00e3o ou o nome de usu\u00e1rio e a senha para o link do barramento de integra\u00e7\u00e3o de servi\u00e7os entre o barramento SI do Monitor e o barramento SI remoto" },
	};
}
