package E0

class j { var a = 0; var b = 0; var c = 0 }
