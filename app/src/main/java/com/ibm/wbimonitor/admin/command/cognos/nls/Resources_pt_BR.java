/*
 * Holds the Brazilian Portuguese display texts for the same set of command, parameter and
 * data-descriptor keys as the Polish bundle, stored in one static pair table. ListResourceBundle
 * does all the lookup work; this class only supplies the table through getContents. For example,
 * getBundle with base name com.ibm.wbimonitor.admin.command.cognos.nls.Resources and locale pt_BR
 * tries Resources_pt_BR first, then Resources_pt, then Resources. A key missing here is answered
 * by whichever of those parents exists.
 */
package com.ibm.wbimonitor.admin.command.cognos.nls;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix ties this class to language pt with country BR in the standard bundle name
 * lookup. It relies on the implicit public no-argument constructor that ResourceBundle needs to
 * create it.
 */
public class Resources_pt_BR extends ListResourceBundle {
    /**
     * This constant sits outside the table that getContents returns, so it is not reachable as a
     * bundle key.
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2010,2013.";

	/**
	 * Each row is a String key followed by its text, and ListResourceBundle rejects a non-String
	 * key. Keys are matched exactly and case-sensitively, so they must be spelled the same as in
	 * the other locale bundles for a caller's one key to find its text in every language. The
	 * accented Portuguese characters are backslash-u escapes, which Java resolves before
	 * compiling, so the source file's encoding does not affect them. A repeated key would leave
	 * only one of its values reachable once the base class builds its table.
	 */
	private static final Object[][] resources = {
		// Command Descriptors require a
		// title key and a description key.

		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Implementa\u00E7\u00E3o do Servi\u00E7o do IBM Business Monitor Cognos"},
		{"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", "Comandos e tarefas de implementa\u00E7\u00E3o do IBM Business Monitor Cognos"},

		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.TITLE", "Implementar servi\u00E7o Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DESCRIPTION", "Implementar o servi\u00E7o Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.TITLE", "Remover servi\u00E7o Cognos"},
		{"COMMAND.WBMREMOVECOGNOSSERVICE.DESCRIPTION", "Remover o servi\u00E7o Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.TITLE", "Migrar o servi\u00E7o Cognos"},
		{"COMMAND.WBMMIGRATECOGNOSSERVICE.DESCRIPTION", "Migrar o servi\u00E7o Cognos"},
		
		// Parameter Descriptors
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.TITLE", "Cluster de destino para o servi\u00E7o Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.CLUSTER.DESCRIPTION", "O cluster em que o servi\u00E7o Cognos ser\u00E1 implementado (N\u00C3O especifique o servidor ou o n\u00F3)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.TITLE", "Servidor de destino para o Servi\u00E7o Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.SERVER.DESCRIPTION", "O servidor em que o servi\u00E7o Cognos ser\u00E1 implementado (tamb\u00E9m especifique o n\u00F3, mas N\u00C3O especifique o cluster)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.TITLE", "N\u00F3 de destino para o servi\u00E7o Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.NODE.DESCRIPTION", "O n\u00F3 em que o servi\u00E7o Cognos ser\u00E1 implementado (tamb\u00E9m especifique o servidor, mas N\u00C3O especifique o cluster)"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.TITLE", "O nome do banco de dados do armazenamento de conte\u00FAdo"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBNAME.DESCRIPTION", "O nome do banco de dados ou o nome do servi\u00E7o sendo usado para o armazenamento de conte\u00FAdo do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.TITLE", "O nome de usu\u00E1rio para o banco de dados de armazenamento de conte\u00FAdo"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERNAME.DESCRIPTION", "O nome de usu\u00E1rio sendo usado para acessar o banco de dados de armazenamento de conte\u00FAdo do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.TITLE", "A senha do usu\u00E1rio do banco de dados"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.DBUSERPASSWORD.DESCRIPTION", "A senha do nome de usu\u00E1rio sendo usado para acessar o armazenamento de conte\u00FAdo do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.TITLE", "O espa\u00E7o de nomes para acesso \u00E0 administra\u00E7\u00E3o do Cognos [default=WBM_Provider]"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINNAMESPACE.DESCRIPTION", "O espa\u00E7o de nomes que cont\u00E9m o nome de usu\u00E1rio sendo usado para acessar a administra\u00E7\u00E3o do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.TITLE", "O nome de usu\u00E1rio para acessar a administra\u00E7\u00E3o do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINUSERNAME.DESCRIPTION", "O nome de usu\u00E1rio sendo usado para acessar a administra\u00E7\u00E3o do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.TITLE", "A senha do usu\u00E1rio admin do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.ADMINPASSWORD.DESCRIPTION", "A senha do nome de usu\u00E1rio sendo usado para acessar a administra\u00E7\u00E3o do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.TITLE", "O diret\u00F3rio-raiz de instala\u00E7\u00E3o do Cognos"},
		{"COMMAND.WBMDEPLOYCOGNOSSERVICE.INSTALLROOT.DESCRIPTION", "O diret\u00F3rio-raiz no qual o Cognos foi instalado (especificar se o Cognos n\u00E3o foi instalado com o IBM Business Monitor)"},
		
		{"COMMAND.WBMSETCOGNOSDISPATCHER.TITLE", "URI do Cognos Dispatcher"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DESCRIPTION", "Forne\u00E7a a URI do Cognos Dispatcher"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.DESCRIPTION", "A URI do dispatcher usada para enviar comandos do framework manager para o Cognos"},
		{"COMMAND.WBMSETCOGNOSDISPATCHER.DISPURI.TITLE", "URI do Cognos Dispather"},
		
		{"COMMAND.WBMCREATECOGNOSMEMBER.TITLE", "Incluir um membro do cluster Cognos" },
		{"COMMAND.WBMCREATECOGNOSMEMBER.DESCRIPTION", "Inclui o novo membro do cluster do Cognos se o Cognos for implementado no cluster."},
		
		{ "wbmSetCognosDatabaseUser.TITLE", "Definir o nome de usu\u00E1rio e a senha do banco de dados do Cognos" },
		{ "wbmSetCognosDatabaseUser.DESCRIPTION", "Acessar o banco de dados do armazenamento de conte\u00FAdo do Cognos"},
		
		{ "wbmSetCognosAdminUser.TITLE", "Definir o usu\u00E1rio e a senha de administra\u00E7\u00E3o do Cognos" },
		{ "wbmSetCognosAdminUser.DESCRIPTION", "Acessar as fun\u00E7\u00F5es de administra\u00E7\u00E3o do Cognos a partir de a\u00E7\u00F5es de ciclo de vida do Monitor"},
		
		{ "wbmCreateCognosCubes.TITLE", "Criar cubos no servi\u00E7o Cognos"},
		{ "wbmCreateCognosCubes.DESCRIPTION", "Criar cubos no servi\u00E7o Cognos"},
		
		{ "wbmRemoveCognosCubes.TITLE", "Remover cubos do servi\u00E7o Cognos"},
		{ "wbmRemoveCognosCubes.DESCRIPTION", "Remover cubos do servi\u00E7o Cognos"},
		
		{ "wbmPurgeCognosCubes.TITLE", "Limpar cubos do servi\u00E7o Cognos"},
		{ "wbmPurgeCognosCubes.DESCRIPTION", "Limpar cubos do servi\u00E7o Cognos"},
		
		{ "wbmGetCognosCubes.TITLE", "Obter cubos do servi\u00E7o Cognos"},
		{ "wbmGetCognosCubes.DESCRIPTION", "Obter cubos do servi\u00E7o Cognos"},

		{ "wbmGetCognosCubeStatus.TITLE", "Obter o status do cubo"},
		{ "wbmGetCognosCubeStatus.DESCRIPTION", "Obter o status de um cubo do servi\u00E7o Cognos"},		
		
		{ "wbmGetCognosStatus.TITLE", "Status do Cognos"},
		{ "wbmGetCognosStatus.DESCRIPTION", "Obter o status do servi\u00E7o Cognos"},		

		{ "wbmPublishCognosCubesAllVersion.TITLE", "Publicar os cubos do Cognos para todas as vers\u00F5es do modelo de monitoramento no servi\u00E7o Cognos"},
		{ "wbmPublishCognosCubesAllVersion.DESCRIPTION", "Publicar os cubos do Cognos para todas as vers\u00F5es do modelo de monitoramento no servi\u00E7o Cognos"},
		
		{ "wbmUpdatePackageSecurity.TITLE", "Atualizar as configura\u00E7\u00F5es de seguran\u00E7a do pacote do Cognos para todas as vers\u00F5es do modelo de  monitoramento no servi\u00E7o Cognos"},
		{ "wbmUpdatePackageSecurity.DESCRIPTION", "Atualizar as configura\u00E7\u00F5es de seguran\u00E7a do pacote do Cognos para todas as vers\u00F5es do modelo de  monitoramento no servi\u00E7o Cognos"},
		
		{ "wbmClearCognosCache.TITLE", "Limpar o cache de cubo para um pacote publicado no Cognos"},
		{ "wbmClearCognosCache.DESCRIPTION", "Limpar o cache de cubo para um pacote publicado no Cognos"},
		
		// Other Data Descriptor
		{"modelID.TITLE", "ID de Modelo"},
		{"modelID.DESCRIPTION", "ID de Modelo"},
		
		{"versionDate.TITLE", "Data da Vers\u00E3o"},
		{"versionDate.DESCRIPTION", "Data da vers\u00E3o na forma de n\u00FAmero longo"},
		
		{"option.TITLE", "op\u00E7\u00E3o de status"},
		{"option.DESCRIPTION", "Op\u00E7\u00E3o de status"},
		
		{"bitMode.TITLE", "Modo de Bit da Arquitetura da Plataforma (32 ou 64)"},
		{"bitMode.DESCRIPTION", "Modo de Bit da Arquitetura da Plataforma (32 ou 64)"},
		
		{"contextRoot.TITLE", "A raiz de contexto usada pelo aplicativo do Cognos"},
		{"contextRoot.DESCRIPTION", "A raiz de contexto usada pelo aplicativo do Cognos"}

	};

	/**
	 * The base class invokes this lazily, on its first lookup or key-set request, and builds its
	 * own table from the returned pairs. Later calls to getString do not come back here.
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the same static array object on every call rather than a copy. Keys and texts
		// should therefore be edited only in the initializer above, because the base class's copy
		// is made from this array's state at first use.
		return resources;
	}
}
