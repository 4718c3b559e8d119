/*
 * Supplies the Brazilian Portuguese text for the Alphablox service administration commands as a
 * ListResourceBundle. ResourceBundle.getBundle chooses this class when the requested locale
 * resolves to pt_BR for this base name. Calls such as getString then look a key up in the table
 * that getContents hands over. The table pairs each command or command parameter with a TITLE and
 * a DESCRIPTION string, 17 pairs in all, using the same keys as Resources_ru. Only the translated
 * values differ between the two. A key that is absent here is sought along the parent bundle chain
 * before MissingResourceException is thrown.
 */
package com.ibm.wbimonitor.admin.command.alphablox.nls;

import java.util.ListResourceBundle;

/**
 * General Resource Strings for WBM Command
 * 
 */
public class Resources_pt_BR extends ListResourceBundle
{
    /**
     * Compile-time constant, so the compiler copies its value into any class that reads it. It
     * sits outside the contents array and is therefore never offered as a bundle key.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * ListResourceBundle calls this once per bundle instance, on the first lookup, and copies
     * every pair into a hash map. A null key or value there throws NullPointerException, and a
     * repeated key would keep only its last value.
     */
    @Override
    protected Object[][] getContents()
    {
        // Hands back the same static array on every call, without copying it, so each instance of
        // this class reads one shared table.
        return resources;
    }

    private static final Object[][] resources = {
            // *************** Group: BusinessMonitorConfiguration ****************
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", //$NON-NLS-1$
                    "Implementação de Serviço Alphablox do WebSphere Business Monitor" }, //$NON-NLS-1$
            { "COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESCRIPTION", //$NON-NLS-1$
                    "Comandos e tarefas da implementação Alphablox do WebSphere Business Monitor" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Implementar Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Implemente o serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMREMOVEALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Remover Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMREMOVEALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Remova o Alphablox service" }, //$NON-NLS-1$
            { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.TITLE", //$NON-NLS-1$
                    "Migrar Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMMIGRATEALPHABLOXSERVICE.DESCRIPTION", //$NON-NLS-1$
                    "Migre o serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.TITLE", //$NON-NLS-1$
                    "Cluster de Destino para o Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTER.DESCRIPTION", //$NON-NLS-1$
                    "O cluster no qual o serviço Alphablox será implementado (NÃO especifique o servidor ou o nó)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.TITLE", //$NON-NLS-1$
                    "Servidor de Destino para o Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SERVER.DESCRIPTION", //$NON-NLS-1$
                    "O servidor no qual o serviço Alphablox será implementado (também especifique o nó, mas NÃO especifique o cluster)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.TITLE", //$NON-NLS-1$
                    "Nó de Destino para o Serviço Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.NODE.DESCRIPTION", //$NON-NLS-1$
                    "O nó no qual o serviço Alphablox será implementado (também especifique o servidor, mas NÃO especifique o cluster)" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.TITLE", //$NON-NLS-1$
                    "Nome de Usuário para Administrador do Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINNAME.DESCRIPTION", //$NON-NLS-1$
                    "Um nome de usuário com direitos de administrador para o console administrativo Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.TITLE", //$NON-NLS-1$
                    "Senha para o Administrador do Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
                    "A senha para o nome de usuário especificado" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.TITLE", //$NON-NLS-1$
                    "Nome de Usuário para o Administrador do WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINNAME.DESCRIPTION", //$NON-NLS-1$
                    "Um nome de usuário com direitos de administrador para o console administrativo do WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.TITLE", //$NON-NLS-1$
                    "Senha para o administrador do WebSphere Application Server" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.WASADMINPASSWORD.DESCRIPTION", //$NON-NLS-1$
                    "A senha para o nome de usuário especificado" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.TITLE", //$NON-NLS-1$
                    "O qualificador do esquema do banco de dados" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.SCHEMA.DESCRIPTION", //$NON-NLS-1$
                    "O qualificador do esquema usado para acessar as tabelas do banco de dados do Business Monitor (necessário quando o Business Monitor não está instalado)" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TITLE", //$NON-NLS-1$
                    "Verificar Nó para Instalação do Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.DESCRIPTION", //$NON-NLS-1$
                    "Verificar Nó para Instalação do Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.TITLE", //$NON-NLS-1$
                    "Testar Cadeia para Enviar ao Nó" }, //$NON-NLS-1$
            { "COMMAND.WBMCHECKALPHABLOXINSTALL.TEST.DESCRIPTION", //$NON-NLS-1$
                    "Testar Cadeia para Enviar ao Nó" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.TITLE", //$NON-NLS-1$
                    "Essa implementação é um cluster Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.ISCLUSTER.DESCRIPTION", //$NON-NLS-1$
                    "Esta implementação do Alphablox estará em um cluster de servidores Alphablox." }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.TITLE", //$NON-NLS-1$
                    "A porta usada para esse cluster Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMDEPLOYALPHABLOXSERVICE.CLUSTERPORT.DESCRIPTION", //$NON-NLS-1$
                    "A porta usada para servidores Alphablox para comunicarem uns com os outros em um cluster." }, //$NON-NLS-1$
            { "COMMAND.WBMCREATEALPHABLOXMEMBER.TITLE", //$NON-NLS-1$
                    "Criar um membro do cluster Alphablox" }, //$NON-NLS-1$
            { "COMMAND.WBMCREATEALPHABLOXMEMBER.DESCRIPTION", //$NON-NLS-1$
                    "Adiciona o novo membro do cluster a um cluster Alphablox se Alphablox estiver implementado no cluster." }, //$NON-NLS-1$

    };

}
