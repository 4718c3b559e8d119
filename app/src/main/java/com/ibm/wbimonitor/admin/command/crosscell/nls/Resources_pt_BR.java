/*
 * Supplies Brazilian Portuguese text for the cross-cell configuration admin commands as a Java
 * list resource bundle, keyed by dotted message IDs. Each command and each of its parameters has a
 * TITLE key and a DESCRIPTION key. The keys form five groups: the command group, CEI event-source
 * registration, queue-bypass data-source setup, and the destination and source sides of
 * queue-based communication. The class holds no mutable state. Lookups go through the standard
 * ResourceBundle machinery, which calls getContents and answers each key from the pairs it
 * returns.
 */
package com.ibm.wbimonitor.admin.command.crosscell.nls;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what lets ResourceBundle.getBundle choose this class for a Brazilian
 * Portuguese locale. A key absent from this table is then searched for in any parent bundle that
 * getBundle chains in, such as a base-named bundle if one exists. If no bundle has the key,
 * getString throws MissingResourceException rather than returning null.
 */
public class Resources_pt_BR extends ListResourceBundle {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * ListResourceBundle calls this the first time a key is looked up, not on every lookup. It
	 * builds its own key-to-value map from the returned pairs and serves later getString and
	 * getObject calls from that map.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the shared static array itself, not a copy. Changes made to the array after the
		// first lookup would not show up, because ListResourceBundle has already copied the pairs
		// into its cached map. Changes made before the first lookup would be loaded with
		// everything else.
		return resources;
	}
	
	/**
	 * Each inner array must be exactly a {key, value} pair: element 0 is the lookup key and
	 * element 1 is the text. A null key or null value makes ListResourceBundle throw
	 * NullPointerException while it builds its table, which breaks every lookup in this bundle,
	 * not just one. Keys are matched exactly and are case-sensitive, and a repeated key would
	 * silently keep only the later value. Trace: getString("QUEUEBYPASS.CMD.DRIVERTYPE.TITLE")
	 * finds the matching pair and returns "Tipo de Driver". All values are Strings, so getString's
	 * cast succeeds; a non-String value would fail with ClassCastException there. This field is
	 * declared below getContents, but static initialisation finishes before any instance can call
	 * that method, so the declaration order is harmless. Several descriptions tell the user to
	 * type literal tokens, such as true or false, db2 or oracle, 2 or 4, and file or data. These
	 * tokens are left in English inside the Portuguese text, so keep them exactly as written when
	 * editing translations.
	 */
	private static final Object [][] resources = { 
			
			 { "COMMAND.GROUP.CROSSCELLCONFIGURATION.TITLE", "Configuração de Célula Cruzada do WebSphere Business Monitor" },
			   { "COMMAND.GROUP.CROSSCELLCONFIGURATION.DESCRIPTION", 
			     "Configurar o WebSphere Business Monitor para monitorar eventos de uma célula diferente" 
			   },
			   
				 { "COMMAND.REGISTERCEISERVER.TITLE", "Registrar uma Origem de Serviço de Evento do CEI" },
				   { "COMMAND.REGISTERCEISERVER.DESCRIPTION", 
				     "Registre um serviço de evento do CEI local ou remoto como uma origem de eventos" 
				   },
				   { "COMMAND.REGISTERCEISERVER.ALIAS.TITLE", "Alias do Servidor CEI ou Cluster" },
				   { "COMMAND.REGISTERCEISERVER.ALIAS.DESCRIPTION", 
				     "O nome do alias do servidor CEI ou cluster no qual o serviço de evento do CEI está localizado"
				   },
				   { "COMMAND.REGISTERCEISERVER.DESC.TITLE", "Descrição do Servidor CEI ou Cluster" },
				   { "COMMAND.REGISTERCEISERVER.DESC.DESCRIPTION", "A descrição do servidor CEI ou cluster" },
				   { "COMMAND.REGISTERCEISERVER.LOCATION.TITLE", "Local do Servidor CEI ou Cluster" },
				   { "COMMAND.REGISTERCEISERVER.LOCATION.DESCRIPTION", 
				     "Especifique local ou remoto" 
				   },
				   { "COMMAND.REGISTERCEISERVER.HOSTNAME.TITLE", "Nome do Host do Servidor CEI ou Cluster" },
				   { "COMMAND.REGISTERCEISERVER.HOSTNAME.DESCRIPTION", 
			     		"Se o local for remoto, o nome do host será necessário" 
				   },
				   { "COMMAND.REGISTERCEISERVER.RMIPORT.TITLE", "Número da Porta RMI do Servidor CEI ou Cluster" },
				   { "COMMAND.REGISTERCEISERVER.RMIPORT.DESCRIPTION", 
			     		"Se o local for remoto, o número da porta RMI será necessário" 
				   },
				   { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.TITLE", "A segurança global está ativada?" },
				   { "COMMAND.REGISTERCEISERVER.SECURITYENABLED.DESCRIPTION", 
			     		"Especifique true ou false" 
				   },
				   { "COMMAND.REGISTERCEISERVER.AUTHALIAS.TITLE", "Alias de Autenticação" },
				   { "COMMAND.REGISTERCEISERVER.AUTHALIAS.DESCRIPTION", 
			     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
				   },
				   { "COMMAND.REGISTERCEISERVER.USERID.TITLE", "Nome do usuário" },
				   { "COMMAND.REGISTERCEISERVER.USERID.DESCRIPTION", 
			     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
				   },
				   { "COMMAND.REGISTERCEISERVER.PASSWORD.TITLE", "Senha para o Nome de Usuário" },
				   { "COMMAND.REGISTERCEISERVER.PASSWORD.DESCRIPTION", 
			     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
				   },
				   { "COMMAND.REGISTERCEISERVER.EVENTGROUP.TITLE", "Lista de Perfis do Grupo de Eventos" },
				   { "COMMAND.REGISTERCEISERVER.EVENTGROUP.DESCRIPTION", 
			     		"Se este parâmetro for omitido, um valor-padrão será selecionado a partir do servidor CEI ou cluster" 
				   },

					 { "QUEUEBYPASS.CMD.TITLE", "Configurar a Origem de Dados de Bypass de Fila" },
					   { "QUEUEBYPASS.CMD.DESCRIPTION", 
					     "Crie a origem de dados necessária para ativar a comunicação de bypass de fila com o servidor WebSphere Business Monitor" 
					   },
					   { "QUEUEBYPASS.CMD.CELL.TITLE", "Nome da Célula do Monitor" },
					   { "QUEUEBYPASS.CMD.CELL.DESCRIPTION", 
					     "O nome da célula na qual o Monitor está instalado"
					   },
					   { "QUEUEBYPASS.CMD.DBTYPE.TITLE", "Tipo de Banco de Dados" },
					   { "QUEUEBYPASS.CMD.DBTYPE.DESCRIPTION", 
				     		"Especifique db2 ou oracle" 
					   },
					   { "QUEUEBYPASS.CMD.JDBCPROVIDER.TITLE", "Provedor JDBC" },
					   { "QUEUEBYPASS.CMD.JDBCPROVIDER.DESCRIPTION", 
				     		"O nome do provedor JDBC que suporta o tipo de banco de dados. O provedor JDBC deve ser definido no escopo da célula" 
					   },
					   { "QUEUEBYPASS.CMD.DRIVERTYPE.TITLE", "Tipo de Driver" },
					   { "QUEUEBYPASS.CMD.DRIVERTYPE.DESCRIPTION", 
				     		"Especifique 2 ou 4" 
					   },
					   { "QUEUEBYPASS.CMD.DBNAME.TITLE", "Nome do Banco de Dados" },
					   { "QUEUEBYPASS.CMD.DBNAME.DESCRIPTION", 
				     		"O nome do banco de dados do Monitor" 
					   },
					   { "QUEUEBYPASS.CMD.SERVERNAME.TITLE", "Nome do Servidor de Banco de Dados" },
					   { "QUEUEBYPASS.CMD.SERVERNAME.DESCRIPTION", 
				     		"O nome do host do servidor de banco de dados" 
					   },
					   { "QUEUEBYPASS.CMD.SERVERPORT.TITLE", "Porta do Servidor de Banco de Dados" },
					   { "QUEUEBYPASS.CMD.SERVERPORT.DESCRIPTION", 
				     		"A porta para o servidor de banco de dados" 
					   },
					   { "QUEUEBYPASS.CMD.SECURITYENABLED.TITLE", "A segurança global está ativada?" },
					   { "QUEUEBYPASS.CMD.SECURITYENABLED.DESCRIPTION", 
				     		"Especifique true ou false" 
					   },
					   { "QUEUEBYPASS.CMD.AUTHALIAS.TITLE", "Alias de Autenticação" },
					   { "QUEUEBYPASS.CMD.AUTHALIAS.DESCRIPTION", 
				     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
					   },
					   { "QUEUEBYPASS.CMD.USERID.TITLE", "Nome do usuário" },
					   { "QUEUEBYPASS.CMD.USERID.DESCRIPTION", 
				     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
					   },
					   { "QUEUEBYPASS.CMD.PASSWORD.TITLE", "Senha para o Nome de Usuário" },
					   { "QUEUEBYPASS.CMD.PASSWORD.DESCRIPTION", 
				     		"Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha" 
					   },

					 { "QUEUEBASED.DEST.CMD.TITLE", "Configurar a Comunicação Baseada em Fila no Destino do Evento" },
					   { "QUEUEBASED.DEST.CMD.DESCRIPTION", 
					     "Crie o barramento externo necessário para ativar a comunicação baseada em fila entre o servidor WebSphere Business Monitor e um serviço de evento do CEI remoto" 
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.CELL.TITLE", "Nome da Célula Remota" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.CELL.DESCRIPTION", 
					     "O nome da célula do serviço de evento do CEI remoto"
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.TITLE", "Nome do Cluster Remoto" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.CLUSTER.DESCRIPTION", 
					     "O nome do cluster do serviço de evento do CEI remoto. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.NODE.TITLE", "Nome do Nó Remoto" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.NODE.DESCRIPTION", 
					     "O nome do nó do serviço de evento do CEI remoto. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.TITLE", "Nome do server remoto" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.SERVER.DESCRIPTION", 
					     "O nome do servidor do serviço de evento do CEI remoto. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.TITLE", "Nome do host remoto" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.HOSTNAME.DESCRIPTION", 
					     "O nome do host do serviço de evento do CEI remoto"
					   },
					   { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.TITLE", "Número da Porta do Terminal SIB Remoto" },
					   { "QUEUEBASED.DEST.CMD.REMOTE.SIBENDPOINT.DESCRIPTION", 
					     "O número da porta do terminal SIB do serviço de evento do CEI remoto"
					   },
					   { "QUEUEBASED.DEST.CMD.SECURITYENABLED.TITLE", "A segurança global está ativada?" },
					   { "QUEUEBASED.DEST.CMD.SECURITYENABLED.DESCRIPTION", 
					     "Especifique true ou false"
					   },
					   { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.TITLE", "Alias de Autenticação para Link de Barramento" },
					   { "QUEUEBASED.DEST.CMD.LINK.AUTHALIAS.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.DEST.CMD.LINK.USERID.TITLE", "Nome de Usuário para Link de Barramento" },
					   { "QUEUEBASED.DEST.CMD.LINK.USERID.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.TITLE", "Senha para Nome de Usuário do Link de Barramento" },
					   { "QUEUEBASED.DEST.CMD.LINK.PASSWORD.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },

					 { "QUEUEBASED.SRC.CMD.TITLE", "Configurar a Comunicação Baseada em Fila na Fonte de Eventos" },
					   { "QUEUEBASED.SRC.CMD.DESCRIPTION", 
					     "Crie o barramento SI e o barramento externo necessários para ativar a comunicação baseada em fila entre a fonte de eventos e o servidor WebSphere Business Monitor"
					   },
					   { "QUEUEBASED.SRC.CMD.CLUSTER.TITLE", "Nome do Cluster" },
					   { "QUEUEBASED.SRC.CMD.CLUSTER.DESCRIPTION", 
					     "O cluster a ser incluído no barramento SI. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.NODE.TITLE", "Nome do Nó" },
					   { "QUEUEBASED.SRC.CMD.NODE.DESCRIPTION", 
					     "O nó a ser incluído no barramento SI. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.SERVER.TITLE", "Nome do Servidor" },
					   { "QUEUEBASED.SRC.CMD.SERVER.DESCRIPTION", 
					     "O nome do servidor a ser incluído no barramento SI. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.CELL.TITLE", "Nome da Célula do Monitor" },
					   { "QUEUEBASED.SRC.CMD.MON.CELL.DESCRIPTION", 
					     "O nome da célula do Monitor Server"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.CLUSTER.TITLE", "Nome do Cluster do Monitor" },
					   { "QUEUEBASED.SRC.CMD.MON.CLUSTER.DESCRIPTION", 
					     "O nome do cluster do Monitor Server. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.NODE.TITLE", "Nome do Nó do Monitor" },
					   { "QUEUEBASED.SRC.CMD.MON.NODE.DESCRIPTION", 
					     "O nome do nó do Monitor Server. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.SERVER.TITLE", "Nome do Monitor Server" },
					   { "QUEUEBASED.SRC.CMD.MON.SERVER.DESCRIPTION", 
					     "O nome do servidor do Monitor Server. Você deve especificar um cluster ou um nó e servidor"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.TITLE", "Nome do Host do Monitor" },
					   { "QUEUEBASED.SRC.CMD.MON.HOSTNAME.DESCRIPTION", 
					     "O nome do host do Monitor Server"
					   },
					   { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.TITLE", "Número da Porta do Terminal SIB do Monitor" },
					   { "QUEUEBASED.SRC.CMD.MON.SIBENDPOINT.DESCRIPTION", 
					     "O número da porta do terminal SIB do Monitor Server"
					   },
					   { "QUEUEBASED.SRC.CMD.SECURITYENABLED.TITLE", "A segurança global está ativada?" },
					   { "QUEUEBASED.SRC.CMD.SECURITYENABLED.DESCRIPTION", 
					     "Especifique true ou false"
					   },
					   { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.TITLE", "Alias de Autenticação para Barramento SI" },
					   { "QUEUEBASED.SRC.CMD.BUS.AUTHALIAS.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.BUS.USERID.TITLE", "Nome de Usuário para Barramento SI" },
					   { "QUEUEBASED.SRC.CMD.BUS.USERID.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.TITLE", "Senha para Nome de Usuário do Barramento SI" },
					   { "QUEUEBASED.SRC.CMD.BUS.PASSWORD.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.TITLE", "Alias de Autenticação para Link de Barramento" },
					   { "QUEUEBASED.SRC.CMD.LINK.AUTHALIAS.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.LINK.USERID.TITLE", "Nome de Usuário para Link de Barramento" },
					   { "QUEUEBASED.SRC.CMD.LINK.USERID.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.TITLE", "Senha para Nome de Usuário do Link de Barramento" },
					   { "QUEUEBASED.SRC.CMD.LINK.PASSWORD.DESCRIPTION", 
					     "Se a segurança estiver ativada, você deverá especificar o alias de autenticação ou o nome de usuário e senha"
					   },
					   { "QUEUEBASED.SRC.CMD.MESSAGESTORE.TITLE", "Tipo de Armazenamento de Mensagem" },
					   { "QUEUEBASED.SRC.CMD.MESSAGESTORE.DESCRIPTION", 
					     "Especifique file ou data"
					   },
					   { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.TITLE", "Nome JNDI da Origem de Dados" },
					   { "QUEUEBASED.SRC.CMD.DATA.JNDINAME.DESCRIPTION", 
					     "Se messageStore for data, você deverá especificar o nome da JNDI da origem de dados"
					   },
					   { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.TITLE", "Alias de Autenticação da Origem de Dados" },
					   { "QUEUEBASED.SRC.CMD.DATA.AUTHALIAS.DESCRIPTION", 
					     "Se messageStore for data, você deverá especificar o alias de autenticação para a origem de dados"
					   },
					   { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.TITLE", "Nome do esquema do banco de dados" },
					   { "QUEUEBASED.SRC.CMD.DATA.SCHEMA.DESCRIPTION", 
					     "Se messageStore for data, é possível especificar o nome do esquema"
					   },
					   { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.TITLE", "Criar tabelas para o armazenamento de dados automaticamente?" },
					   { "QUEUEBASED.SRC.CMD.DATA.CREATETABLES.DESCRIPTION", 
					     "Se messageStore for data, é possível especificar true ou false"
					   }
					   
	};
}
