/*
 * Supplies Brazilian Portuguese display text for a set of administrative commands, their command
 * group and their arguments, looked up by string key through the standard Java resource-bundle
 * mechanism. ResourceBundle.getBundle picks this class for the base name Resources in this package
 * when the requested locale is pt_BR. It creates the class through the implicit no-argument
 * constructor, and ListResourceBundle then calls getContents to fill the key-to-value map that
 * getString and getObject read. All text lives in one static two-column array, and the class holds
 * no other state. Callers need no call order beyond what ResourceBundle itself manages.
 */
package com.ibm.wbimonitor.admin.command.nls;

import java.util.ListResourceBundle;

/**
 * The class must stay public, keep an accessible no-argument constructor, and keep the simple name
 * of the base name plus _pt_BR, because getBundle finds and creates bundle classes by name through
 * reflection. If it is renamed or moved, a pt_BR lookup no longer finds it and falls back to a
 * less specific bundle of the same base name, if one exists. When getBundle sets such a bundle as
 * parent, keys missing here are looked up there. A key found in no bundle of the chain makes
 * getString throw MissingResourceException.
 */
public class Resources_pt_BR extends ListResourceBundle {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

    /**
     * ListResourceBundle calls this to build the map behind handleGetObject and getKeys. Each row
     * must be a pair with a String key at index 0, and the value at index 1 is handed back as is.
     * Every value here is a String, so getString can cast it. A null key or value in any row makes
     * that map build fail with a NullPointerException.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same rows. The field is declared below this method, but static
        // initializers run when the class is initialized, before any instance exists, so resources
        // is never null when this runs.
        return resources;
    }

    /**
     * Rows are grouped by command. Each group has a PREFIX.CMD.TITLE and DESC pair for the command
     * and PREFIX.CMD.ARG.TITLE and DESC pairs for its arguments. The CEI keys add at least one
     * more level, as in CEI.CMD.DATASTORE.PORT.TITLE, and two COMMAND.GROUP keys head the list.
     * Keys must match the requested ones exactly, including case, and a typo shows only at lookup
     * time. Row order does not matter because rows load into a map, but a duplicated key keeps
     * only one value. Port numbers, database types and true inside values are display text only,
     * and nothing here checks them.
     */
    private static final Object[][] resources = {
        //command groups
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.TITLE", "Configuração do WebSphere Business Monitor"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"COMMAND.GROUP.BUSINESSMONITORCONFIGURATION.DESC", "Comandos e tarefas de configuração do WebSphere Business Monitor"}, //$NON-NLS-1$ //$NON-NLS-2$

        //CEI command
        {"CEI.CMD.TITLE", "Implementar Serviço de Evento do CEI"}, //$NON-NLS-1$
        {"CEI.CMD.DESC", "Implemente um serviço de evento do CEI, especificando opcionalmente onde criar o mecanismo do sistema de mensagens"}, //$NON-NLS-1$

        //CEI configureBus commands
        {"CEI.CMD.BUSMEMBER.TITLE", "Configurar Barramento de Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DESC", "Configure o mecanismo do sistema de mensagens para o barramento de serviço de evento"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CLUSTER.TITLE", "Cluster de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CLUSTER.DESC", "O cluster no qual o mecanismo do sistema de mensagens será criado (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.SERVER.TITLE", "Servidor de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.SERVER.DESC", "O servidor no qual o mecanismo do sistema de mensagens será criado (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.NODE.TITLE", "Nó de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.NODE.DESC", "O nó no qual o mecanismo do sistema de mensagens será criado"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.TITLE", "Criar origem de dados padrão"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CREATEDEFAULTDATASOURCE.DESC", "Crie uma origem de dados padrão baseada no Derby. Este comando será válido apenas quando o destino for um servidor."}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.TITLE", "Nome da JNDI da Origem de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATASOURCEJNDINAME.DESC", "O nome da JNDI de uma origem de dados existente a ser referenciada a partir do armazenamento de dados do mecanismo do sistema de mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.TITLE", "Alias de autenticação da origem de dados"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATASOURCEAUTHALIAS.DESC", "O nome do alias de autenticação usado para autenticar o mecanismo do sistema de mensagens para a origem de dados"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.TITLE", "Esquema do Banco de Dados da Origem de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.DATABASESCHEMA.DESC", "O nome do esquema do banco de dados usado para conter as tabelas para o armazenamento de dados do mecanismo do sistema de mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CREATETABLES.TITLE", "Criar Tabelas do Armazenamento de Dados do Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"CEI.CMD.BUSMEMBER.CREATETABLES.DESC", "Use os dados de autenticação fornecidos no alias de autenticação da origem de dados para criar as tabelas do armazenamento de dados do mecanismo do sistema de mensagens. Caso contrário, o administrador de banco de dados deverá criar as tabelas de banco de dados."}, //$NON-NLS-1$

        //CEI dataStore commands
        {"CEI.CMD.DATASTORE.TITLE", "Configurar Armazenamento de Dados do Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.DESC", "Configure o armazenamento de dados do serviço de evento para o serviço de evento do CEI"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.DATABASETYPE.TITLE", "Tipo de Banco de Dados do Armazenamento de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.DATABASETYPE.DESC", "Os valores válidos de tipos de bancos de dados são db2, oracle e derby"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.JDBCCLASSPATH.TITLE", "Caminho do Driver JDBC"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.JDBCCLASSPATH.DESC", "O caminho do driver JDBC do banco de dados do armazenamento de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.DATABASENAME.TITLE", "Nome do Banco de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.DATABASENAME.DESC", "O nome do banco de dados do armazenamento de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.HOST.TITLE", "Nome do Host do Banco de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.HOST.DESC", "O nome do host do banco de dados do armazenamento de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.PORT.TITLE", "Porta do Banco de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.PORT.DESC", "O número da porta para o banco de dados do armazenamento de dados. Para bancos de dados DB2, o valor-padrão é 50000. Para Oracle, o valor-padrão é 1521."}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.USER.TITLE", "Nome do usuário do banco de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.USER.DESC", "Um nome de usuário com direitos suficientes para ler o banco de dados do armazenamento de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.PASSWORD.TITLE", "Senha do banco de dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.PASSWORD.DESC", "A senha para o nome de usuário especificado"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.CREATETABLES.TITLE", "Criar Tabelas do Armazenamento de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.DATASTORE.CREATETABLES.DESC", "Crie automaticamente as tabelas do armazenamento de dados usando o nome de usuário e a senha especificados. Este comando é válido apenas quando o nome de usuário especificado possui permissão para criar tabelas."}, //$NON-NLS-1$


        //CEI eventService commands
        {"CEI.CMD.EVENTSERVICE.TITLE", "Configurar o Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.DESC", "Configure onde implementar o serviço de evento CEI"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.CLUSTER.TITLE", "Cluster de Destino para o Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.CLUSTER.DESC", "O cluster no qual o CEI será implementado (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.SERVER.TITLE", "Servidor de Destino para o Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.SERVER.DESC", "O servidor no qual o CEI será implementado (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.NODE.TITLE", "Nó de Destino para o Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.NODE.DESC", "O nó no qual o CEI será implementado"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.DISABLED.TITLE", "Desativar Serviço de Evento"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.DISABLED.DESC", "Se você configurar esta opção como true, o serviço de evento não será iniciado na inicialização do servidor"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.TITLE", "Ativar Armazenamento de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.EVENTSERVICE.ENABLE.DATASTORE.DESC", "O armazenamento de dados é geralmente deixado desativado. Se você configurar esta opção como true, uma cópia de cada evento será enviada para o armazenamento de dados do evento."}, //$NON-NLS-1$


        //CEI JMS authentication commands
        {"CEI.CMD.JMSAUTHALIAS.TITLE", "Criar Alias de Autenticação de Recursos JMS"}, //$NON-NLS-1$
        {"CEI.CMD.JMSAUTHALIAS.DESC", "Crie um alias de autenticação para proteger o barramento de serviço de evento"}, //$NON-NLS-1$
        {"CEI.CMD.JMSAUTHALIAS.USERNAME.TITLE", "Nome do usuário"}, //$NON-NLS-1$
        {"CEI.CMD.JMSAUTHALIAS.USERNAME.DESC", "O nome de usuário para o alias de autenticação de recursos JMS"}, //$NON-NLS-1$
        {"CEI.CMD.JMSAUTHALIAS.PASSWORD.TITLE", "Senha"}, //$NON-NLS-1$
        {"CEI.CMD.JMSAUTHALIAS.PASSWORD.DESC", "A senha para o nome de usuário especificado"}, //$NON-NLS-1$


        //CEI createtables commands
        {"CEI.CMD.CREATETABLES.TITLE", "Criar Tabelas de Banco de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.DESC", "Esta opção cria as tabelas de banco de dados, solicitando o nome de usuário e a senha de um usuário com permissão para criar tabelas"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.TYPE.TITLE", "Componente"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.TYPE.DESC", "Os valores válidos são sistemas de mensagens (para as tabelas do mecanismo do sistema de mensagens) ou cei (para a tabela de serviços de eventos de CEI)"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.CREATETABLES.TITLE", "Criar?"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.CREATETABLES.DESC", "Especifique true para criar as tabelas de banco de dados"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.ADMINUSER.TITLE", "Nome de Usuário do Administrador de Banco de Dados"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.ADMINUSER.DESC", "O nome de um usuário do banco de dados com permissão para criar tabelas"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.ADMINPASSWORD.TITLE", "Senha do administrador de banco de dados"}, //$NON-NLS-1$
        {"CEI.CMD.CREATETABLES.ADMINPASSWORD.DESC", "A senha para o usuário especificado"}, //$NON-NLS-1$

        //ASS command
        {"ASS.CMD.TITLE", "Implementar serviços de ação"}, //$NON-NLS-1$
        {"ASS.CMD.DESC", "Instale e configure o aplicativo de serviços de ação do WebSphere Business Monitor"}, //$NON-NLS-1$

        //ASS args
        {"ASS.CMD.CLUSTER.TITLE", "Cluster de Destino para Serviços de Ação"}, //$NON-NLS-1$
        {"ASS.CMD.CLUSTER.DESC", "O cluster no qual os serviços de ação serão implementados (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"ASS.CMD.SERVER.TITLE", "Servidor de Destino para Serviços de Ação"}, //$NON-NLS-1$
        {"ASS.CMD.SERVER.DESC", "O servidor no qual os serviços de ação serão implementados (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"ASS.CMD.NODE.TITLE", "Nó de Destino para Serviços de Ação"}, //$NON-NLS-1$
        {"ASS.CMD.NODE.DESC", "O nó no qual os serviços de ação serão implementados"}, //$NON-NLS-1$

        //MSS command
        {"MSS.CMD.TITLE", "Implementar Serviços Planejados do Monitor"}, //$NON-NLS-1$
        {"MSS.CMD.DESC", "Instale e configure o aplicativo de serviços planejados do WebSphere Business Monitor"}, //$NON-NLS-1$

        //MSS args
        {"MSS.CMD.CLUSTER.TITLE", "Cluster de Destino para Serviços Planejados do Monitor"}, //$NON-NLS-1$
        {"MSS.CMD.CLUSTER.DESC", "O cluster no qual os serviços planejados do Monitor serão implementados (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"MSS.CMD.SERVER.TITLE", "Servidor de Destino para Serviços Planejados do Monitor"}, //$NON-NLS-1$
        {"MSS.CMD.SERVER.DESC", "O servidor no qual os serviços planejados do Monitor serão implementados (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"MSS.CMD.NODE.TITLE", "Nó de Destino para Serviços Planejados do Monitor"}, //$NON-NLS-1$
        {"MSS.CMD.NODE.DESC", "O nó no qual os serviços planejados do Monitor serão implementados"}, //$NON-NLS-1$

        //EES command
        {"EES.CMD.TITLE", "Implementar Serviços de Emissor de Evento"}, //$NON-NLS-1$
        {"EES.CMD.DESC", "Implemente os serviços de emissor de evento do WebSphere Business Monitor para enviar eventos"}, //$NON-NLS-1$

        //EES args
        {"EES.CMD.CLUSTER.TITLE", "Cluster de Destino para Serviços de Emissor de Evento"}, //$NON-NLS-1$
        {"EES.CMD.CLUSTER.DESC", "O cluster no qual os serviços de emissor de evento serão implementados (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"EES.CMD.SERVER.TITLE", "Servidor de Destino para Serviços de Emissor de Evento"}, //$NON-NLS-1$
        {"EES.CMD.SERVER.DESC", "O servidor no qual os serviços de emissor de evento serão configurados (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"EES.CMD.NODE.TITLE", "Nó de Destino para Serviços de Emissor de Evento"}, //$NON-NLS-1$
        {"EES.CMD.NODE.DESC", "O nó no qual os serviços de emissor de evento serão configurados"}, //$NON-NLS-1$

        //DMD command
        {"DMD.CMD.TITLE", "Implementar Painéis para Dispositivos Remotos"}, //$NON-NLS-1$
        {"DMD.CMD.DESC", "Instale e configure os painéis do WebSphere Business Monitor para dispositivos remotos"}, //$NON-NLS-1$

        //DMD args
        {"DMD.CMD.CLUSTER.TITLE", "Cluster de Destino para Painéis de Dispositivos Remotos"}, //$NON-NLS-1$
        {"DMD.CMD.CLUSTER.DESC", "O cluster no qual os painéis para dispositivos remotos serão implementados (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"DMD.CMD.SERVER.TITLE", "Servidor de Destino para Painéis de Dispositivos Remotos"}, //$NON-NLS-1$
        {"DMD.CMD.SERVER.DESC", "O servidor no qual os painéis para dispositivos remotos serão implementados (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"DMD.CMD.NODE.TITLE", "Nó de Destino para Painéis de Dispositivos Remotos"}, //$NON-NLS-1$
        {"DMD.CMD.NODE.DESC", "O nó no qual os painéis para dispositivos remotos serão implementados"}, //$NON-NLS-1$

        //MSE command
        {"MSE.CMD.TITLE", "Implementar Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.DESC", "Instale e configure o mecanismo do sistema de mensagens e o barramento do WebSphere Business Monitor"}, //$NON-NLS-1$


        //MSE args
        {"MSE.CMD.CLUSTER.TITLE", "Cluster de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.CLUSTER.DESC", "O cluster no qual o mecanismo do sistema de mensagens será implementado (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"MSE.CMD.SERVER.TITLE", "Servidor de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.SERVER.DESC", "O servidor no qual o mecanismo do sistema de mensagens será implementado (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"MSE.CMD.NODE.TITLE", "Nó de Destino para o Mecanismo do Sistema de Mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.NODE.DESC", "O nó no qual o mecanismo do sistema de mensagens será implementado"}, //$NON-NLS-1$
        {"MSE.CMD.FILESTORE.TITLE", "Usar Armazenamento de Arquivos"}, //$NON-NLS-1$
        {"MSE.CMD.FILESTORE.DESC", "Use os arquivos no sistema de arquivos para armazenar as mensagens. Esta opção será válida apenas se o destino for um servidor."}, //$NON-NLS-1$
        {"MSE.CMD.DATASTORE.TITLE", "Usar Armazenamento de Dados"}, //$NON-NLS-1$
        {"MSE.CMD.DATASTORE.DESC", "Use as tabelas em um banco de dados para armazenar as mensagens. As mensagens podem ser compartilhadas por membros de um cluster."}, //$NON-NLS-1$
        {"MSE.CMD.CREATEDEFAULTDATASOURCE.TITLE", "Criar Origem de Dados Padrão"}, //$NON-NLS-1$
        {"MSE.CMD.CREATEDEFAULTDATASOURCE.DESC", "Crie uma origem de dados padrão baseada no Derby. Este comando será válido apenas quando o destino for um servidor."}, //$NON-NLS-1$
        {"MSE.CMD.DATASOURCEJNDINAME.TITLE", "Nome JNDI da Origem de Dados"}, //$NON-NLS-1$
        {"MSE.CMD.DATASOURCEJNDINAME.DESC", "O nome da JNDI de uma origem de dados existente a ser referenciada a partir do armazenamento de dados do mecanismo do sistema de mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.DATASOURCEAUTHALIAS.TITLE", "Alias de Autenticação"}, //$NON-NLS-1$
        {"MSE.CMD.DATASOURCEAUTHALIAS.DESC", "O nome do alias de autenticação usado para autenticar o mecanismo do sistema de mensagens para a origem de dados"}, //$NON-NLS-1$
        {"MSE.CMD.DATABASESCHEMA.TITLE", "Esquema do Banco de Dados da Origem de Dados"}, //$NON-NLS-1$
        {"MSE.CMD.DATABASESCHEMA.DESC", "O nome do esquema do banco de dados usado para conter as tabelas para o armazenamento de dados do mecanismo do sistema de mensagens"}, //$NON-NLS-1$
        {"MSE.CMD.CREATETABLES.TITLE", "Criar Tabelas do Armazenamento de Dados"}, //$NON-NLS-1$
        {"MSE.CMD.CREATETABLES.DESC", "Use os dados de autenticação fornecidos no alias de autenticação da origem de dados para criar as tabelas do armazenamento de dados do mecanismo do sistema de mensagens. Caso contrário, o administrador de banco de dados deverá criar as tabelas de banco de dados."}, //$NON-NLS-1$

        //EEF command
        {"EEF.CMD.TITLE", "Configurar o Gerador de Emissor de Eventos"}, //$NON-NLS-1$
        {"EEF.CMD.DESC", "Configure o gerador de emissor de eventos do WebSphere Business Monitor para enviar eventos"}, //$NON-NLS-1$

        //EEF args
        {"EEF.CMD.CLUSTER.TITLE", "Cluster de Destino para Gerador de Emissor de Eventos"}, //$NON-NLS-1$
        {"EEF.CMD.CLUSTER.DESC", "O cluster no qual o gerador de emissor de eventos será configurado (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"EEF.CMD.SERVER.TITLE", "Servidor de Destino para Gerador de Emissor de Eventos"}, //$NON-NLS-1$
        {"EEF.CMD.SERVER.DESC", "O servidor no qual o gerador de emissor de eventos será configurado (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"EEF.CMD.NODE.TITLE", "Nó de Destino para Gerador de Emissor de Eventos"}, //$NON-NLS-1$
        {"EEF.CMD.NODE.DESC", "O nó no qual o gerador de emissor de eventos será configurado"}, //$NON-NLS-1$

             //BSS command
        {"BSS.CMD.TITLE", "Implementar o Business Space"}, //$NON-NLS-1$
        {"BSS.CMD.DESC", "Instale e configure o Business Space para WebSphere Business Monitor"}, //$NON-NLS-1$

        //BSS args
        {"BSS.CMD.CLUSTER.TITLE", "Cluster de Destino para o Business Space"}, //$NON-NLS-1$
        {"BSS.CMD.CLUSTER.DESC", "O cluster no qual o Business Space será implementado (NÃO especifique o servidor ou nó)"}, //$NON-NLS-1$
        {"BSS.CMD.SERVER.TITLE", "Servidor de Destino para o Business Space"}, //$NON-NLS-1$
        {"BSS.CMD.SERVER.DESC", "O servidor no qual o Business Space será implementado (especifique também o nó, mas NÃO especifique o cluster)"}, //$NON-NLS-1$
        {"BSS.CMD.NODE.TITLE", "Nó de Destino para o Business Space"}, //$NON-NLS-1$
        {"BSS.CMD.NODE.DESC", "O nó no qual o Business Space será implementado"}, //$NON-NLS-1$

    };
}
