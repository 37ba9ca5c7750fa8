package com.dranolix.mobile.app.context;

public class KDTRelease {

    //Identifica el modo en el que se ejecuta la app
    public static KDTReleaseType getType(){
        // Always KDT_RELEASE. valueOf resolves the name at runtime, so renaming that constant
        // throws IllegalArgumentException here instead of failing to compile.
        return KDTReleaseType.valueOf("KDT_RELEASE");
    }

    /**
     * True only for the three factory types.
     */
    public static boolean isFactoryRelase(){
        KDTReleaseType type = getType();

        return type==KDTReleaseType.KDT_FACTORY_DEV || type==KDTReleaseType.KDT_FACTORY_TEST || type==KDTReleaseType.KDT_FACTORY_PROD;
    }


    /**
     * KDT_RELEASE yields an empty code. A null releaseType throws NullPointerException at the
     * switch.
     */
    public static String getKdtReleaseTypeDebugCode( KDTReleaseType releaseType){
        String code = "";
        switch (releaseType) {
            case KDT_RELEASE:
                code = "";
                break;
            case KDT_DEV:
                code = "D";
                break;
            case KDT_TEST:
                code = "T";
                break;
            case KDT_FACTORY_DEV:
                code = "FD";
                break;
            case KDT_FACTORY_TEST:
                code = "FT";
                break;
            case KDT_FACTORY_PROD:
                code = "FP";
                break;
        }
        return code;
    }


    //Modos segun el tipo de producción a la que va a ir dirigida la APP para el codigo (si es desarrollo, test o produccion ok)
    //Se fija un modo por compilación
    public enum KDTReleaseType {
        KDT_RELEASE,
        KDT_TEST,
        KDT_FACTORY_DEV,
        KDT_FACTORY_TEST,
        KDT_FACTORY_PROD,
        KDT_DEV,
    }
}
